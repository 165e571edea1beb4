/*
 * Runs a two-step report flow for a club post. execute stores the parameters and, on the caller's
 * coroutine scope, logs an analytics event and asks the repository for report options. Once
 * observe has registered on the repository's LiveData, arriving options go to the callback and
 * into a bottom sheet. Picking an option opens a reason dialog, whose feedback is sent through the
 * repository. A send result then triggers the callback's onReportSubmitted.
 */
package app.jalnora.report

import app.binding.AppUtils
import app.club.analytics.ClubReportCategorySelected
import app.club.analytics.ClubReportPostClicked
import app.club.analytics.ClubReportSubmitButtonClicked
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.miretra.android.MireTraApplication
import com.miretra.android.R
import com.miretra.android.appdata.dto.response.clubs.report.ReportOption
import com.miretra.android.appdata.dto.response.clubs.report.ReportOptionsResponse
import com.miretra.android.flow.clubs.ui.dialogs.report.Report
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportBottomSheetDialog
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportReasonBottomDialog
import com.miretra.android.flow.clubs.ui.dialogs.report.ReportType
import com.miretra.android.flow.clubs.ui.dialogs.report.SendReportRequest
import com.miretra.android.interfaces.Usecase
import com.miretra.android.longwalksnetwork.model.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ReportJalnoRaUsecase : Usecase {

    /**
     * Bundles what one report flow needs; answerId is sent as the reported item and recorded with
     * every analytics event.
     */
    data class ReportJalnoRaUsecaseData(val fragmentManager: FragmentManager, val clubId: String, val clubTitle: String, val answerId: String, val coroutineScope: CoroutineScope, val callback: ReportCallback)

    private val repository = ReportJalnoRaRepo()
     val loading: LiveData<Boolean> = repository.loading
    private val error: LiveData<NetworkResult.Error> = repository.errors

    /**
     * Replaced by each execute; dialog handlers read it when they fire, so they use the newest
     * parameters.
     */
    private var data: ReportJalnoRaUsecaseData? = null

    /**
     * Only records a category-selected analytics event with the option's text; nothing is sent to
     * the repository here.
     */
    private fun submitReport(reportOption: ReportOption) {
        ClubReportCategorySelected(data!!.clubTitle, data!!.clubId, data!!.answerId, reportOption.text,
            AppUtils.currentScreenName()).track()
    }

    /**
     * Records only the post-clicked event; the real fetch is repository.fetchReportOptions in
     * execute.
     */
    private fun fetchOptions() {
        ClubReportPostClicked(data!!.clubTitle, data!!.clubId, data!!.answerId, 0, AppUtils.currentScreenName()).track()
    }

    private fun submitOptionReport(value: ReportOption) {
        ClubReportSubmitButtonClicked(data!!.clubTitle, data!!.clubId, data!!.answerId, value.text, AppUtils.currentScreenName()).track()
    }

    private fun sendReport(report: ReportOption, feedback: String) {
        data!!.coroutineScope.launch {
            // The request carries the answerId, the option's id and text, the typed feedback and
            // the CLUB_POST report type; the outcome reaches observers of sendReportResult instead
            // of being returned.
            repository.sendReport(SendReportRequest(data!!.answerId, Report(report.id, report.text), feedback, ReportType.CLUB_POST.type))
        }
    }

    private fun showReasonDialog(report: ReportOption) {

        //show reason fragment
        val reasonDialog = ReportReasonBottomDialog.openDialog(
            getStringResource(R.string.report_this_post),
            getStringResource(R.string.plz_explain_reason),
            false
            ) { dialog, feedback ->
                //results handled here
                //submit report
                submitOptionReport(report)
                // This handler is the only path to sendReport, so nothing is sent unless the user
                // confirms the reason dialog.
                sendReport(report, feedback)
                dialog.dismiss()
            }
        reasonDialog.show(data!!.fragmentManager, ReportReasonBottomDialog.TAG)
        // Tracked once the reason dialog is shown, so the category event fires even if the user
        // never submits.
        submitReport(report)
    }

    private fun showOptionsDialog(response: ReportOptionsResponse) {

        //show dialog
        val reportDialog = ReportBottomSheetDialog.openDialog(
            getStringResource(R.string.report_this_post),
            getStringResource(R.string.post_report_quest),
            response.data
        ) { dialog, report ->
            //results handled here
            showReasonDialog(report)

            dialog.dismiss()
        }
        reportDialog.show(data!!.fragmentManager, ReportBottomSheetDialog.TAG)
    }

    /**
     * Every other member reads data with !!, so execute must run before any observer fires. Any
     * argument other than a ReportJalnoRaUsecaseData throws here.
     */
    override fun execute(data: Any?) {
        //pick params and execute
        this.data = data as ReportJalnoRaUsecaseData

        // Tracking and fetching share one coroutine; the options arrive through the reportOptions
        // observer.
        data.coroutineScope.launch {
            fetchOptions()
            repository.fetchReportOptions()
        }

    }

    /**
     * Without this call, fetched options and send results never reach the callback or dialogs;
     * each call adds new observers, so calling it twice handles every result twice.
     */
    fun observe(lifecycleOwner: LifecycleOwner) {

        repository.sendReportResult.observe(lifecycleOwner, Observer {
            this.data!!.callback.onReportSubmitted()
        })

        repository.reportOptions.observe(lifecycleOwner, Observer {
            data!!.callback.onReportOptionsFetched(it)
            // Each emission opens a new options sheet, including a value the LiveData already
            // holds when the observer registers.
            showOptionsDialog(it)
        })
    }

    interface ReportCallback {

        fun onReportSubmitted()

        fun onReportOptionsFetched(response: ReportOptionsResponse)
    }

    /**
     * Resolves text through the application instance, so no fragment context is needed.
     */
    fun getStringResource(resource: Int): String {
        return MireTraApplication.getInstance().getString(resource)
    }
}
