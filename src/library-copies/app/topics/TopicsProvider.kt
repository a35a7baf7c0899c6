/*
 * Turns the platform TopicsManager's callback-based getTopics into a suspending call. getTopics
 * builds a GetTopicsRequest and hands the coroutine continuation to the manager's callback
 * argument. It then maps each returned topic to a TopicItem with its id, taxonomy version and
 * model version, wrapped in a TopicsResult.
 */
package app.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import kotlinx.coroutines.suspendCancellableCoroutine

internal abstract class TopicsProvider(private val mTopicsManager: TopicsManager) {

    open suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val getTopicsRequest = buildRequest(request)
        // The coroutine stays suspended until the callback object built from the continuation
        // resumes it.
        val response = suspendCancellableCoroutine<GetTopicsResponse> { continuation ->
            mTopicsManager.getTopics(getTopicsRequest, E1.c_2(0), W0.h_2(continuation))
        }
        return response.toTopicsResult()
    }

    open fun buildRequest(request: TopicsRequest): GetTopicsRequest {
        val builder = E1.b_2.e(GetTopicsRequest.Builder())
        return builder.build()
    }

    private fun GetTopicsResponse.toTopicsResult(): TopicsResult {
        val topics = this.topics.map { topic ->
            val taxonomyVersion = topic.taxonomyVersion
            val modelVersion = topic.modelVersion
            TopicItem(topic.topicId, taxonomyVersion, modelVersion)
        }
        return TopicsResult(topics)
    }

}
