/*
 * Each step source implements this contract; counts reach callers through the (Int) -> Unit
 * callbacks.
 */
package com.syvetor.step.step

interface StepSensor {
    fun start()
    fun registerDelayed(delayMillis: Long, listener: (Int) -> Unit)
    fun setListener(listener: (Int) -> Unit)
    fun register(listener: (Int) -> Unit): Boolean
    fun unregister(listener: (Int) -> Unit)
}
