package com.brarimex.lifescript.viewmodel
