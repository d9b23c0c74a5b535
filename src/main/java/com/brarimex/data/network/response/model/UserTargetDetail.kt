package com.brarimex.data.network.response.model

/**
 * @description 好目标内容
 */
data class UserTargetDetail(
    val achieveRate: Double,//目标达成率
    val displayAchieveRate: Double? = null,//等级刷新后的目标达成率，由于目标的达成率是根据任务的完成率计算的，如果任务进度提升，而等级不升级，就会出现进度条波动的情况，所以要区分开来(可能存在，不存在就用上面那个)
    val achieveRateInfo: String,//达成率文案
    val actionSuggest: String,//达成率文案下面的行动建议
    val cognitionFragment: String,//认知碎片
    val dataUpdateTime: Long,//目标统计数据刷新时间
    val goalName: String,//目标名称
    val goalTips: String?,//目标中上角的tips，存在就显示，有内容就显示。要和表头阶段做区分
    val healthDegree: Double,//健康度
    val id: Int,//用户目标id
    val isCore: Boolean,//是否子目标
    val parentGoalName: String?,//父目标名称。父目标存在就显示
    val pursueHealthDegree: Double,//目标达成率最下方的进度条，有父目标就显示个人对总目标的贡献度，如果没有父目标就显示0；没有健康度就显示目标达成率的值
    val pursueHealthDegreeInfo: String,//目标达成率最下方的文案
    val showGoalBtn: Boolean,//是否可以修改目标
    val showTaskBtn: Boolean,//是否可以修改任务
    val stageInfo: String,//阶段信息，好目标内容界面中（对应主目标与子目标中的“啤酒肌”）
    val stageProgress: Double,//阶段进度百分比
    val stageIndex:Map<String,String>?=null,//阶段进度条中的显示文案列表，时间类型的 0:"入营"，1:"30天"，2:""，3:""  ,次数类的 0:"0次" ，1:"30次" ，2:"100次" ，3:"365次"
    val userGoalTaskResp: List<UserGoalTaskResp>,//任务列表
    val userId: Int,//用户id
    val vipTips: String?//底部提示，有tips就显示。有内容就显示，没有就不显示，后面跟随个用户头像
)
