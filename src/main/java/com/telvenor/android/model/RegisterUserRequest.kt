package com.telvenor.android.model

/**
 * An agent's sign-up, in the order SignupActivity fills it. Each field goes out as a text part of
 * agent_registration; agentImage is the path of the photo sent as a file part.
 */
data class RegisterUserRequest(
    val act: String?,
    val apiKey: String?,
    val apiPass: String?,
    val deviceId: String?,
    val accountId: String?,
    val invitationCode: String?,
    val verificationPin: String?,
    val currentIp: String?,
    val deviceCode: String?,
    val agdeviceImei: String?,
    val agentFname: String?,
    val agentSurname: String?,
    val agentGender: String?,
    val agentPhone: String?,
    val agentDob: String?,
    val agentEmail: String?,
    val agentPin1: String?,
    val agentPin2: String?,
    val agentPin3: String?,
    val agentPin4: String?,
    val agentPin5: String?,
    val agentPin6: String?,
    val agentImage: String?,
    val state: String?
)
