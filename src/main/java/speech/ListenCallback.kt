/*
 * Receives SpeechDialogManager's outcomes: listening allowed, refused or failed, and timed stop.
 */
package speech

interface ListenCallback {
    fun onListenStart()
    fun onListenFailed()
    fun onListenStop()
}
