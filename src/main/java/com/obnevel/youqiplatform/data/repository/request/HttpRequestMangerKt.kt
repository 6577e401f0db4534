/*
 * Exposes one process-wide HttpRequestManger, built on first access under a lock.
 */
@file:JvmName("HttpRequestMangerKt")

package com.obnevel.youqiplatform.data.repository.request

val HttpRequestCoroutine: HttpRequestManger by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
