/*
 * Turns an Archives record and the user's questionnaire answers into the ordered rows of the
 * profile page, and saves one answer at a time. buildProfileFields keeps no state. It reads its
 * arguments, the fixed option lists in the companion and the order in questionCodes, and returns a
 * new list on each call. Stored answers are comma-separated option codes, which are mapped to
 * display text through getOptionsForCode. saveAnswer launches in viewModelScope and reduces the
 * sync result to a plain success or failure callback.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brarimex.data.network.api.ArchivesApi
import com.brarimex.data.network.api.ProfileApi
import com.brarimex.data.network.api.QuestionnaireApi
import com.brarimex.data.network.response.model.Archives
import com.brarimex.data.network.response.model.QuestionnaireMyAnswer
import com.brarimex.logger.interfaces.Logger
import profile.ProfileFieldType
import profile.ProfileItem
import profile.ProfileOption
import kotlinx.coroutines.launch

/**
 * 档案信息页 ViewModel：
 * 1. 展示性别/生日/出生地等基础档案字段；
 * 2. 管理问卷题目选项；
 * 3. 将档案与问卷作答合并为界面所需的 ProfileItem 列表。
 */
class ProfileViewModel(
    internal val logger: Logger,
    internal val archivesApi: ArchivesApi,
    internal val questionnaireApi: QuestionnaireApi,
    internal val profileApi: ProfileApi,
) : ViewModel() {

    /**
     * 构建档案展示字段：
     * - 优先展示档案中的基础信息；
     * - 再展示问卷中作答的内容。
     */
    fun buildProfileFields(
        archives: Archives,
        myAnswers: LinkedHashMap<String, QuestionnaireMyAnswer>,
    ): ArrayList<ProfileItem> {
        // Rows are added in a fixed order: three base fields, then one per entry of questionCodes.
        // The result always has nine rows, even when every value is empty.
        val items = ArrayList<ProfileItem>()
        // Only 1 and 2 get a label. Any other value, such as 0, still adds the gender row with an
        // empty value.
        val genderText = when (archives.sex) {
            1 -> "男"
            2 -> "女"
            else -> ""
        }
        items.add(
            ProfileItem(
                label = "性别",
                value = genderText,
                type = ProfileFieldType.GENDER,
            )
        )
        val birthday = archives.birthday
        // Worked example: birthday "1990-05-12 08:00:00" with birthdayType 1 gives "1990-05-12
        // (农历)", and any other type uses the 公历 tag instead. A null birthday gives an empty value
        // with no tag.
        val birthdayText = if (birthday == null) {
            ""
        } else {
            // 仅取日期部分，取不到时回退为原始值
            val datePart = birthday.substringBefore(" ").ifBlank { birthday }
            val lunarTag = when (archives.birthdayType) {
                1 -> "(农历)"
                else -> "(公历)"
            }
            "$datePart $lunarTag"
        }
        items.add(
            ProfileItem(
                label = "生日",
                value = birthdayText,
                type = ProfileFieldType.BIRTHDAY,
            )
        )
        // A missing area name becomes an empty value rather than dropping the row.
        val areaText = archives.homeAreaName ?: ""
        items.add(
            ProfileItem(
                label = "出生地",
                value = areaText,
                type = ProfileFieldType.AREA,
            )
        )

        // The loop follows questionCodes, not the keys of myAnswers. Answers stored under other
        // codes are ignored, and a code with no answer still yields a row.
        questionCodes.forEach { code ->
            val answer = myAnswers[code]?.selectedOptions
            // isNullOrBlank treats a missing entry, a null selectedOptions and a blank string
            // alike.
            val displayValue = if (answer.isNullOrBlank()) {
                ""
            } else {
                val optionsForQuestion = getOptionsForCode(code)
                // Worked example for LIFE_FOCUS: "HEALTH, FAMILY,,X" splits into HEALTH, FAMILY,
                // an empty piece and X. The empty piece is dropped, and HEALTH and FAMILY become
                // their option texts. X matches no option, so it is shown as X, and all are joined
                // with 、.
                val codes = answer
                    .split(",")
                    .map { it.trim() }
                    .filter { it.isNotEmpty() }
                codes.joinToString("、") { selected ->
                    optionsForQuestion.find { it.code == selected }?.text ?: selected
                }
            }
            // questionCodes holds only the six codes matched here, so the else branch is not
            // reached from this loop.
            val label = when (code) {
                "CAREER_STATUS" -> "身份"
                "MAJOR_FIELD" -> "专业"
                "JOB_FIELD" -> "行业"
                "LIFE_FOCUS" -> "生活关注"
                "MARITAL_STATUS" -> "婚姻"
                "CHILDREN_STATUS" -> "子女"
                else -> code
            }
            // Only LIFE_FOCUS is multi-choice. The comma split still runs for every code, so a
            // single-choice answer holding several codes shows all of them.
            val fieldType = if (code == "LIFE_FOCUS") {
                ProfileFieldType.MULTI_CHOICE
            } else {
                ProfileFieldType.SINGLE_CHOICE
            }
            // Each row also carries its questionCode and the option list from getOptionsForCode.
            items.add(
                ProfileItem(
                    label = label,
                    value = displayValue,
                    type = fieldType,
                    questionCode = code,
                    options = getOptionsForCode(code),
                )
            )
        }

        return items
    }

    /**
     * 保存一道问卷题的作答并同步到档案（ProfileApi.sync）
     */
    fun saveAnswer(
        questionCode: String,
        optionCodes: List<String>,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit,
    ) {
        viewModelScope.launch {
            // The helper's failure code and message are dropped, so callers only learn that the
            // save failed. Any value passed to the success lambda is ignored as well.
            syncQuestionAnswerCoroutine(onStart, questionCode, optionCodes, { onSuccess() }, { _, _ -> onFail() })
        }
    }

    /**
     * The option lists live in the companion, so every instance shares them and getOptionsForCode
     * needs no instance. An unknown code gets an empty list, so its stored codes are displayed as
     * is.
     */
    companion object {
        /** 身份选项：对应 CAREER_STATUS。 */
        val careerStatusOptions = listOf(
            ProfileOption(code = "STUDENT", text = "学生"),
            ProfileOption(code = "EMPLOYED", text = "在职"),
            ProfileOption(code = "FREELANCE", text = "自由职业"),
            ProfileOption(code = "UNEMPLOYED", text = "待业"),
            ProfileOption(code = "RETIRED", text = "退休"),
            ProfileOption(code = "OTHER", text = "其他"),
        )

        /** 专业选项：对应 MAJOR_FIELD。 */
        val majorFieldOptions = listOf(
            ProfileOption(code = "STEM", text = "理工"),
            ProfileOption(code = "HUMANITIES", text = "文史哲"),
            ProfileOption(code = "BUSINESS", text = "商科"),
            ProfileOption(code = "MEDICINE", text = "医学"),
            ProfileOption(code = "ART_DESIGN", text = "艺术"),
            ProfileOption(code = "LAW", text = "法学"),
            ProfileOption(code = "EDUCATION", text = "教育"),
            ProfileOption(code = "OTHER", text = "其他"),
        )

        /** 行业选项：对应 JOB_FIELD。 */
        val jobFieldOptions = listOf(
            ProfileOption(code = "IT", text = "互联网"),
            ProfileOption(code = "J_F", text = "金融法律"),
            ProfileOption(code = "JIAO_KE", text = "教育科研"),
            ProfileOption(code = "YI_JIAN", text = "医疗"),
            ProfileOption(code = "ZHI_GONG", text = "制造"),
            ProfileOption(code = "WEN_MEI", text = "文创"),
            ProfileOption(code = "GONG_SHI", text = "公务员"),
            ProfileOption(code = "FU", text = "服务"),
            ProfileOption(code = "OTH", text = "其他"),
        )

        /** 生活关注选项：对应 LIFE_FOCUS（多选）。 */
        val lifeFocusOptions = listOf(
            ProfileOption(code = "CAREER_DEV", text = "职业发展"),
            ProfileOption(code = "LEARNING", text = "学习成长"),
            ProfileOption(code = "HEALTH", text = "健康"),
            ProfileOption(code = "FAMILY", text = "家庭"),
            ProfileOption(code = "FINANCE", text = "财务"),
            ProfileOption(code = "HOBBY", text = "兴趣"),
            ProfileOption(code = "OTHER", text = "其他"),
        )

        /** 婚姻选项：对应 MARITAL_STATUS。 */
        val maritalStatusOptions = listOf(
            ProfileOption(code = "SINGLE", text = "单身"),
            ProfileOption(code = "IN_RELATIONSHIP", text = "恋爱"),
            ProfileOption(code = "MARRIED", text = "已婚"),
            ProfileOption(code = "DIVORCED", text = "离异"),
            ProfileOption(code = "PREFER_NOT_SAY", text = "不愿透露"),
            ProfileOption(code = "OTHER", text = "其他"),
        )

        /** 子女选项：对应 CHILDREN_STATUS。 */
        val childrenStatusOptions = listOf(
            ProfileOption(code = "NO_CHILDREN", text = "无"),
            ProfileOption(code = "YOUNG_CHILD", text = "0-6岁"),
            ProfileOption(code = "SCHOOL_AGE", text = "7-18岁"),
            ProfileOption(code = "ADULT_CHILD", text = "已成年"),
        )

        /** 按题目代码返回对应的选项列表。 */
        fun getOptionsForCode(questionCode: String): List<ProfileOption> = when (questionCode) {
            "CAREER_STATUS" -> careerStatusOptions
            "MAJOR_FIELD" -> majorFieldOptions
            "JOB_FIELD" -> jobFieldOptions
            "LIFE_FOCUS" -> lifeFocusOptions
            "MARITAL_STATUS" -> maritalStatusOptions
            "CHILDREN_STATUS" -> childrenStatusOptions
            else -> emptyList()
        }
    }

    /** 问卷题目代码列表，决定展示顺序。 */
    private val questionCodes = listOf(
        "CAREER_STATUS",
        "MAJOR_FIELD",
        "JOB_FIELD",
        "LIFE_FOCUS",
        "MARITAL_STATUS",
        "CHILDREN_STATUS",
    )
}
