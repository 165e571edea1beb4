/*
 * Converts a network template response into the domain model, taking the title and mapping each
 * template one-to-one. An empty template list yields an empty list.
 */
package app.analytics.followwithnote

import com.miretra.android.sendnote.data.model.FollowWithNoteTemplateResponse
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateData
import com.miretra.android.sendnote.domain.model.FollowWithNoteTemplateModel

fun FollowWithNoteTemplateResponse.toFollowWithNoteTemplateData(): FollowWithNoteTemplateData =
    FollowWithNoteTemplateData(
        title = result.data.title,
        templates = result.data.templates.map {
            // The arguments are positional, so their order must match the model constructor: CTA
            // text, template id, then note text.
            FollowWithNoteTemplateModel(
                it.ctaText,
                it.templateId,
                it.textNote,
            )
        },
    )
