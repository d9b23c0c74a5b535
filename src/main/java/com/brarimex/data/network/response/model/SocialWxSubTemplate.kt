/*
 * Named mutable list of SocialWxSubTemplateItem that adds no members to java.util.ArrayList.
 */
package com.brarimex.data.network.response.model

import java.util.ArrayList

class SocialWxSubTemplate : ArrayList<SocialWxSubTemplateItem>()
