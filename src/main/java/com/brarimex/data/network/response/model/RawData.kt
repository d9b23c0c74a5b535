/*
 * Declares an empty class with no fields or members.
 */
package com.brarimex.data.network.response.model

class RawData
