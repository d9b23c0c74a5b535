package com.brarimex.logger;

public final class R {
}
