/*
 * Represents a phone contact that is a Room entity, can be passed as a Parcelable and is sortable
 * by first name. Equality and hashing depend on type: contacts typed "miretra" are identified by
 * id and all others by number. A Set or Map therefore keeps one entry per key within each kind.
 * Ordering uses firstName alone, so it can disagree with equals.
 */
package com.miretra.android.appdata.dto.response

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Entity
data class ContactModel (
    @PrimaryKey var id : String,
   @SerializedName("fullName")
    var name: String,
   @SerializedName("number")
    var number : String,
   @SerializedName("firstName")
    var firstName: String = "" ,
   @SerializedName("lastName")
    var lastName: String = "" ,
    var action: String = "add",
    var type: String = "local", //local , miretra
    var userType: Int = 0,
    var image : String = "",
    var isSelected: Boolean = false,
    var formattedNumber : String? = ""
) : Parcelable, Comparable<ContactModel> {

    /**
     * Sets id, name and number to empty strings and keeps every other default, such as type
     * "local".
     */
    constructor() : this("","","") {
    }

    /**
     * Identity depends on the contacts' type: miretra contacts match by id, others by number; the two kinds never match.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is ContactModel -> {
                if (type.equals("miretra") != other.type.equals("miretra")) {
                    false
                } else if (type.equals("miretra")) {
                    id.equals(other.id)
                }else {
                    number.equals(other.number)
                }
            }
            else -> false
        }
    }

    /**
     * Hashes id for miretra and number for all other types, matching the keys equals uses.
     */
    override fun hashCode(): Int {
        // Every type other than miretra, including local, hashes number. For example, two local
        // contacts with number "123" and different ids are equal and hash alike.
        return if (type.equals("miretra")) {
            id.hashCode()
        } else if(type.equals("local")){
         number.hashCode()
    } else {
            number.hashCode()
        }
    }

    override fun compareTo(other: ContactModel): Int {
        // Case-sensitive String comparison, so "bob" sorts after "Zed". Equal first names give 0
        // even when the contacts differ.
        return this.firstName.compareTo(other.firstName)
    }

    override fun toString(): String {
        return "ContactModel(id=$id, name=$name, number=$number, firstName=$firstName, lastName=$lastName, action=$action, type=$type, userType=$userType, image=$image, isSelected=$isSelected, formattedNumber=$formattedNumber)"
    }
}
