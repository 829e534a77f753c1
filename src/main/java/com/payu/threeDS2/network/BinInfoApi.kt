/*
 * Carries the API layer whose config and activity the bin info hash and response listeners read.
 */
package com.payu.threeDS2.network

class BinInfoApi(val context: ThreeDSApiLayer)
