/*
 * Wraps the reply to a KYC file submission as one nullable string.
 */
package app.talvelor.bike.models.kycVerification

data class SubmitKycFilesResponse (val kycData : String?)
