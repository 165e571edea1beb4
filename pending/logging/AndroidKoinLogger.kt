package logging

import android.util.Log
import co.b_2
import co.c_2

class AndroidKoinLogger(level : b_2) : c_2(level){

    private fun logPlatform(msg: String,level: b_2) {
        // Levels other than DEBUG, INFO and ERROR are logged at error priority.
        when(level){
            b_2.DEBUG -> Log.d("[Koin]",msg)
            b_2.INFO -> Log.i("[Koin]",msg)
            b_2.ERROR -> Log.e("[Koin]",msg)
            else -> Log.e("[Koin]",msg)
        }
    }

    override fun h(level: b_2, msg: String) {
        // Only messages whose level is at least e() are passed on.
        if (e() <= level){
            logPlatform(msg,level)
        }
    }
}
