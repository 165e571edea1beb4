/*
 * Retrofit endpoints for follow note templates, written in the form a Kotlin suspend function
 * takes from Java. Each method takes a Continuation and returns Object, and the paths are relative
 * to the Retrofit base URL.
 */
package app.network.api;

import com.miretra.android.sendnote.data.model.DeleteFollowNoteRequestDto;
import com.miretra.android.sendnote.data.model.FollowWithNoteTemplateResponse;
import com.miretra.android.sendnote.data.model.SaveNoteAPIRequest;
import com.miretra.android.sendnote.data.model.SaveNoteAPIResponse;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface FollowNoteApi {
    @GET("api/v3/user/followNoteTemplates")
    Object getFollowNoteTemplates(Continuation<? super FollowWithNoteTemplateResponse> continuation);

    @POST("api/v3/user/addFollowNote")
    Object addFollowNote(@Body SaveNoteAPIRequest saveNoteAPIRequest, Continuation<? super SaveNoteAPIResponse> continuation);

    /**
     * The result type is Unit, so no response body is read.
     */
    @POST("api/v3/user/deleteFollowNote")
    Object deleteFollowNote(@Body DeleteFollowNoteRequestDto deleteFollowNoteRequestDto, Continuation<? super Unit> continuation);
}
