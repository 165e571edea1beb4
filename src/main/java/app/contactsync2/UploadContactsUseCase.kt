/*
 * Gathers contacts from ContactsUsecase, drops duplicates, uploads them through ContactsRepo and
 * saves them locally when the upload succeeds, then returns the map that came with the contacts.
 * execute drives the whole path and calls syncLocalContactsAndSave2 only when at least one contact
 * is left after de-duplication.
 */
package app.contactsync2

import android.util.Log
import app.dispatch.Result2
import com.miretra.android.appdata.dto.request.NewSyncContactRequest
import com.miretra.android.appdata.dto.response.ContactModel
import com.miretra.android.flow.home.vm.ContactSyncMapper
import com.miretra.android.longwalksnetwork.model.NetworkResult
import com.miretra.android.repository.ContactsRepo
import org.koin.core.component.KoinComponent

class UploadContactsUseCase(
    private val contactsRepo: ContactsRepo,
    private val contactsUsecase: ContactsUsecase
) : KoinComponent {

    /**
     * Maps the list into one sync request, and only a Result2.Success leads to the local save; a
     * failure or any other result is just logged, and the returned value is Success(true) whatever
     * the outcome.
     */
    private suspend fun syncLocalContactsAndSave2(_contactList:List<ContactModel>) : NetworkResult<Boolean>{
        val syncContactRequest= NewSyncContactRequest(ContactSyncMapper.toSyncRequests(_contactList.toMutableList()))

       val response =  contactsRepo.syncLocalContacts(syncContactRequest)
        when(response){
            is Result2.Success -> {contactsRepo.saveContacts(_contactList)
                Log.d("contact_sync","syncLocalContactsAndSave() api success " ) }

            is Result2.Failure -> { Log.d("contact_sync","syncLocalContactsAndSave() api fail")
            }
            else -> {}
        }
        return  NetworkResult.Success(true)
    }

    suspend fun execute() : Map<String,String> {
        val startTime = System.currentTimeMillis()
        Log.i("contact_sync","UploadContactsUsecase.execute called")
        val (contactList,map2) = contactsUsecase.executeToUploadContacts()
       // distinct() uses ContactModel equality, so a list of three where two are equal leaves two
       // contacts to upload.
       val contactDistinctList  =  contactList.distinct()
        Log.i("contact_sync","UploadContactsUsecase.execute() contact list size : "  + contactList.size)
        Log.i("contact_sync","UploadContactsUsecase.execute() contact distinctList list size : "  + contactDistinctList.size)
        Log.i("contact_sync","UploadContactsUsecase.execute() time taken in load contacts called at : "  + (System.currentTimeMillis() - startTime))
        //------------------------ API
        if(contactDistinctList.isNotEmpty()) {
            syncLocalContactsAndSave2(contactDistinctList)
        }

        // This is measured from the same startTime as the load figure, so it includes the loading
        // time as well.
        Log.i("contact_sync","UploadContactsUsecase.execute() time taken in api : "  + (System.currentTimeMillis() - startTime))

        return map2
    }


}
