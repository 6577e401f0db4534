/*
 * Offers one lazily created shared instance; SYNCHRONIZED makes the first creation run once across
 * threads.
 */
package com.obnevel.youqiplatform.data.repository.local

class LocalDataManger {
    companion object {
        val instance by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
            LocalDataManger()
        }
    }

}
