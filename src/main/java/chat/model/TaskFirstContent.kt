package chat.model

import com.brarimex.data.network.response.model.Suggestion

/**
 * 任务开始内容数据
 */
data class TaskFirstContent(
    val estimate: String,
    val tips: String,
    val suggestions: List<String>
)
