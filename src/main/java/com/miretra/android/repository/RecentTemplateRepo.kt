package com.miretra.android.repository

import android.os.AsyncTask

import androidx.lifecycle.LiveData

import com.miretra.android.appdata.db.MireTraDB
import com.miretra.android.appdata.db.entity.RecentTemplate

class RecentTemplateRepo(val db: MireTraDB) {

    fun insertRecentTemplate(template: RecentTemplate){
        AsyncTask.execute {
            db.recentTemplateDao().insert(template)
            // Trimming follows the insert within the same background task, so the new template is
            // included.
            db.recentTemplateDao().deleteRecentTemplates()
        }
    }

    fun updateRecentTemplate(templateText: String){
        AsyncTask.execute {
            val template = db.recentTemplateDao().getRecentTemplateByText(templateText) ?: return@execute
            // Only the timestamp changes; the same entity is written back through insert to
            // refresh its recency. A text no row holds leaves the table as it is.
            template.timeStamp = System.currentTimeMillis()
            db.recentTemplateDao().insert(template)
        }
    }

    fun getRecentTemplates(): LiveData<List<RecentTemplate>>{
        return db.recentTemplateDao().getRecentTemplates()
    }

    fun clearAllTemplate(){
        db.recentTemplateDao().clearRecentTemplates()
    }
}
