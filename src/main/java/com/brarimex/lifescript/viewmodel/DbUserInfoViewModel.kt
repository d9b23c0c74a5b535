/*
 * Keeps a user-info repository and private LiveData for a login flag and a user-info string.
 */
package com.brarimex.lifescript.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.brarimex.data.room.repository.UserInfoRepository

class DbUserInfoViewModel(private val userInfoRepository: UserInfoRepository) : ViewModel() {
    private val _userIsLoggedIn = MutableLiveData<Boolean>()
    private val _userInfo = MutableLiveData<String>()
}
