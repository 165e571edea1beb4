package compressor

import android.content.Context
import imagecompression.ConstraintList
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

object Compressor {

    /**
     * Suspends the execution of the calling coroutine, until the compression operation
     * described by the receiver [ConstraintList] on [imageFile] is completely applied.
     *
     * @param imageFile The input image file, which will be subject to compression.
     * @param workContext The [CoroutineContext] on which the operation
     * will be performed.
     * @param builder A lambda expression, which will be given a [ConstraintList]
     * to apply the desired receiver to the given file.
     *
     * @return The compressed result [File].
     */
    suspend fun compress(
        context: Context,
        imageFile: File,
        workContext: CoroutineContext,
        builder: ConstraintList.() -> Unit
    ): File =
        withContext(workContext) {
            val constraintList = ConstraintList().apply(builder)
            var result = ImageFileUtils.defaultCacheFile(context, imageFile)
            // Constraints run in list order, and earlier ones are not rechecked, so a later step
            // can leave an earlier constraint unmet.
            for (step in constraintList.getConstraints())
                while (!step.isCompressed(result))
                    // The loop ends only once the step's compress makes isCompressed true.
                    result = step.compress(result)
            result
        }
}
