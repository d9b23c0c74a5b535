package com.brarimex.lifescript.util

/**
 * H5 pages opened in WebActivity.
 */
object H5Url {
    /** Goal achievement poster; takes ?id=<userGoalId>&source=3&pageType=2. */
    const val WORK_POSTER_URL = "https://web.app.example/poster"

    /** Goal review; takes ?id=<userGoalId>&source=2. */
    const val REVIEW_URL = "https://web.app.example/review"

    /** How the goal's cost (time and effort) is understood. */
    const val COST_UNDERSTAND_URL = "https://help.example/help/cost.guide.html"
}
