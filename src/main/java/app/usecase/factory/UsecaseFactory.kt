package app.usecase.factory

import app.jalnora.report.ReportJalnoRaUsecase
import com.miretra.android.interfaces.Usecase
import org.koin.core.component.KoinComponent
import kotlin.reflect.KClass

class UsecaseFactory: KoinComponent {
    /**
     * Builds a new instance on every call. Any class other than ReportJalnoRaUsecase yields null,
     * so callers must cast and check.
     */
    fun<T: Usecase> createUsecase(kClass: KClass<T>): Usecase? {
        return when (kClass) {

            ReportJalnoRaUsecase::class-> ReportJalnoRaUsecase()

            else -> null
        }
    }
}
