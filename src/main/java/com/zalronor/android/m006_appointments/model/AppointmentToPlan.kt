/*
 * Holds an appointment the user is asked to plan: its creation and expiration times, type code,
 * discard flag, link to a report and storage id. It can pass between Android components as a
 * Parcelable. The secondary constructors fill defaults for the discard flag, the report link and
 * the id. The companion serves as the Parcel creator and also offers a list difference.
 */
package com.zalronor.android.m006_appointments.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.zalronor.android.tools.Tools
import org.joda.time.DateTime

data class AppointmentToPlan(
    @Expose
    val creationDate: DateTime,
    @Expose
    val appointmentType: String,
    @Expose
    val expirationDate: DateTime,
    @Expose
    val discarded: Boolean = false,
    var appointmentReportUUID: String?,
    val id: Long = 0L
) : Parcelable {

    /**
     * Takes the id first, unlike the primary constructor, and needs a non-null report link.
     */
    constructor(id: Long, creationDate: DateTime, appointmentType : String, expirationDate: DateTime, discarded: Boolean, appointmentReportUUID: String) :
        this(creationDate, appointmentType, expirationDate, discarded, appointmentReportUUID, id)

    constructor(creationDate: DateTime, appointmentType : String, expirationDate: DateTime, appointmentReportUUID: String) :
        this(creationDate, appointmentType, expirationDate, false, appointmentReportUUID, 0L)

    constructor(creationDate: DateTime, appointmentType : String, expirationDate: DateTime) :
        this(creationDate, appointmentType, expirationDate, false, null, 0L)

    /**
     * Fields must be read in exactly the order writeToParcel writes them. Reordering either side
     * shifts every value that follows.
     */
    constructor(parcel: Parcel) : this(
        creationDate = Tools.readTimestamp(parcel),
        appointmentType = parcel.readString()!!,
        expirationDate = Tools.readTimestamp(parcel),
        discarded = parcel.readByte() != 0.toByte(),
        appointmentReportUUID = parcel.readString(),
        id = parcel.readLong()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        Tools.writeTimestamp(parcel, creationDate)
        parcel.writeString(appointmentType)
        Tools.writeTimestamp(parcel, expirationDate)
        // The flag is stored as one byte, 1 or 0, which the Parcel constructor turns back into a
        // Boolean.
        parcel.writeByte(if (discarded) 1 else 0)
        parcel.writeString(appointmentReportUUID)
        parcel.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<AppointmentToPlan> {

        /**
         * Returns the elements of list that equal no element of andList. Equality covers all six
         * properties, so two entries that differ only in id are both kept.
         */
        fun diffBetween(list: List<AppointmentToPlan>, andList: List<AppointmentToPlan>): List<AppointmentToPlan> {
            return list - andList
        }

        override fun createFromParcel(parcel: Parcel): AppointmentToPlan {
            return AppointmentToPlan(parcel)
        }

        override fun newArray(size: Int): Array<AppointmentToPlan?> {
            return arrayOfNulls(size)
        }
    }

}
