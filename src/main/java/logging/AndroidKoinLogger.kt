package logging

import android.util.Log
import org.koin.core.logger.Level as b_2
import org.koin.core.logger.Logger as c_2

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

    override fun log(level: b_2, msg: String) {
        // Only messages whose level is at least the logger's level are passed on.
        if (this.level <= level){
            logPlatform(msg,level)
        }
    }
}
