/*
 * Receives start, finish and error events for text spoken through SpeechSDKManager.speak.
 */
package speech

interface SpeechPlayCallback {
    fun onFinish()
    fun onError()
    fun onStart()
}
