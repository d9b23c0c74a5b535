package com.brarimex.data.network.response.model

/**
 * @Description: 额外的元数据
 */
data class Metadata(
    val retriever_resources: List<ReceivedRetrieverResource>,
    val usage: Usage
)
