package app.storage

/**
 * The reader's coin timer over [CountDownTimer2]: it ticks every [countDownInterval] ms and, when
 * [millisInFuture] has run out, calls the finish callback and starts over until stopped.
 */
class GoldCoinCountDownTimer(private var millisInFuture: Long, private val countDownInterval: Long) {
    private var onTick: () -> Unit = {}
    private var onFinish: () -> Unit = {}
    private var stopped = false

    var countDownTimer: CountDownTimer2? = null
        private set

    fun start(tick: () -> Unit, finish: () -> Unit) {
        setCallbacks(tick, finish)
    }

    /** Sets the callbacks and runs the timer: it resumes where it was paused, else starts anew. */
    fun setCallbacks(tick: () -> Unit, finish: () -> Unit) {
        onTick = tick
        onFinish = finish
        stopped = false
        val timer = countDownTimer
        if (timer != null && timer.paused && !timer.cancelled) {
            timer.resume()
        } else {
            timer?.cancel()
            restart()
        }
    }

    private fun restart() {
        val timer = object : CountDownTimer2(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                this@GoldCoinCountDownTimer.onTick()
            }

            override fun onFinish() {
                this@GoldCoinCountDownTimer.onFinish()
                if (!stopped && countDownTimer === this) {
                    restart()
                }
            }
        }
        countDownTimer = timer
        timer.start()
    }

    fun setMillisInFuture(millis: Long) {
        millisInFuture = millis
    }

    fun setDuration(millis: Long) {
        setMillisInFuture(millis)
    }

    fun pause() {
        countDownTimer?.pause()
    }

    fun cancel() {
        stopped = true
        countDownTimer?.cancel()
    }

    fun stop() {
        cancel()
    }
}
