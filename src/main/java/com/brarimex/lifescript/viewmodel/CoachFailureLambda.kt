/*
 * Forwards a coach response's code and possibly null message to the failure callback.
 */
package com.brarimex.lifescript.viewmodel

import com.brarimex.data.network.response.CommonResponse
import com.brarimex.data.network.response.model.Coach

private fun CoachFailureLambda(
    onFail: (Int, String?) -> Unit,
    user: CommonResponse<Coach?>
) {
    onFail(user.code, user.msg)
}
