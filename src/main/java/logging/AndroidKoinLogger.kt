package logging

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger(level : Level) : Logger(level){

    private fun logPlatform(msg: String,level: Level) {
        // Levels other than DEBUG, INFO and ERROR are logged at error priority.
        when(level){
            Level.DEBUG -> Log.d("[Koin]",msg)
            Level.INFO -> Log.i("[Koin]",msg)
            Level.ERROR -> Log.e("[Koin]",msg)
            else -> Log.e("[Koin]",msg)
        }
    }

    override fun log(level: Level, msg: String) {
        // Only messages whose level is at least the logger's level are passed on.
        if (this.level <= level){
            logPlatform(msg,level)
        }
    }
}
