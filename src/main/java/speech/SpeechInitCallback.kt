/*
 * Receives the outcome of SpeechSDKManager.init once the engine reports back.
 */
package speech

interface SpeechInitCallback {
    fun onSuccess()
    fun onFailure()
}
