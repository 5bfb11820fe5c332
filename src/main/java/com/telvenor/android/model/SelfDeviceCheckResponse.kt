package com.telvenor.android.model

/**
 * Answer of self_device_check: the envelope only, Status and Message.
 */
class SelfDeviceCheckResponse : BaseResponse()
