/*
 * Rebuilds many unrelated parcelable types from an Android Parcel through one creator, whose
 * constructor int picks the type, so a single class can act as the CREATOR for all of them.
 * createFromParcel branches on that int and reads the fields in the exact order and encoding the
 * matching writer used. newArray branches the same way to give an array whose runtime element type
 * matches. Branches use one of three styles: handing the Parcel to the target's own constructor,
 * reading plain values in a fixed order, or walking tagged fields through FieldReader up to a size
 * limit. Values 0 through 28 each pick one type, and any other value, negative ones included,
 * yields SignInOutcome.
 */
package android.support.v4.media

import account.AccountResolution
import activity.ActivityHolder
import activity.ResultHolder
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.support.v4.media.session.MediaSessionCompat.QueueItem
import android.support.v4.media.session.MediaSessionCompat.ResultReceiverWrapper
import android.support.v4.media.session.MediaSessionCompat.Token
import android.support.v4.media.session.ParcelableVolumeInfo
import android.support.v4.media.session.PlaybackStateCompat
import brush.DrawingState
import brush.MyPath
import brush.PathStyle
import calendar.DateHolder
import calendar.DateSelectionState
import callback.CallbackBinder
import callback.CallbackHolder
import callback.CallbackProxy
import callback.CallbackStub
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.Month
import connection.ConnectionState
import fragments.BackStackData
import fragments.BackStackRecordData
import fragments.FragmentData
import fragments.FragmentManagerData
import fragments.LaunchedFragmentData
import params.LaunchParams
import play.FlagRequest
import play.FlagResponse
import play.IntentResponse
import progress.ProgressState
import reader.FieldReader
import signin.AuthResult
import signin.ScopeGrant
import signin.SignInOutcome
import views.PositionState
import widget.DropdownState
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Parcelable creator shared by several parcelable classes; [a] selects which class is read
 * and which array type is created.
 */
@Suppress(
    "UNCHECKED_CAST", "UNUSED_VARIABLE", "ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNUSED_ANONYMOUS_PARAMETER",
    "USELESS_CAST", "RemoveExplicitTypeArguments", "RemoveRedundantCallsOfConversionMethods", "UNUSED_EXPRESSION",
    "CanBeVal", "MemberVisibilityCanBePrivate", "LocalVariableName",
)
/**
 * The selector is a val, so an instance keeps reading the same type for its whole life.
 * createFromParcel and newArray must map each value to the same class.
 */
class a_2(@JvmField val a: Int) : Parcelable.Creator<Any> {

    /**
     * The result type depends only on a. For example, a = 12 reads one long and returns
     * DateValidatorPointForward, while a = 40 falls to the else branch.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        val two = 2
        // These scratch locals start fresh on every call and are shared across branches. In
        // branches 15, 19 and 20, which never assign flag, the fallback "flag != 0" is false, so
        // those fields equal just the value read.
        var flag = 0
        var connectionState: ConnectionState? = null
        var list: ArrayList<String>? = null
        var pendingIntent: PendingIntent? = null
        var callbackBinder: CallbackBinder? = null
        when (a) {
            // An int is read and then a float, and they are passed to RatingCompat in that order.
            0 -> { val readInt = parcel.readInt(); val readFloat = parcel.readFloat(); return RatingCompat(readInt, readFloat) }
            1 -> return QueueItem(parcel)
            2 -> {
                val wrapper = ResultReceiverWrapper()
                // The wrapped ResultReceiver is rebuilt by the platform's own CREATOR, which reads
                // the receiver's binder from this same parcel.
                wrapper.t = ResultReceiver.CREATOR.createFromParcel(parcel)
                return wrapper
            }
            // A null class loader makes the parcel use its default loader, and whatever object or
            // null comes back is passed to Token unchanged.
            3 -> { val parcelable = parcel.readParcelable<Parcelable>(null); return Token(parcelable as Any?) }
            4 -> {
                val info = ParcelableVolumeInfo()
                // Five ints are read in the order t, v, w, x, u, so u takes the last one, and the
                // writer must emit them in that same order.
                info.t = parcel.readInt()
                info.v = parcel.readInt()
                info.w = parcel.readInt()
                info.x = parcel.readInt()
                info.u = parcel.readInt()
                return info
            }
            5 -> return PlaybackStateCompat(parcel)
            6 -> {
                val holder = CallbackHolder()
                // readStrongBinder gives null when no binder was written, and in that case
                // callback stays null on the returned holder.
                val binder = parcel.readStrongBinder()
                // value is not used
                val marker = CallbackStub.marker
                if (binder != null) {
                    val localInterface = binder.queryLocalInterface(CallbackBinder.DESCRIPTOR)
                    // A binder from this process answers queryLocalInterface with the real
                    // CallbackBinder, which is used directly. Otherwise a CallbackProxy is built
                    // around the remote binder so that calls go through it.
                    if (localInterface != null && localInterface is CallbackBinder) { callbackBinder = localInterface } else {
                        val proxy = CallbackProxy()
                        proxy.remote = binder
                        callbackBinder = proxy
                    }
                }
                holder.callback = callbackBinder
                return holder
            }
            7 -> {
                // In the tagged-record style, readHeader gives the position where this record
                // ends, and each loop pass reads one field header whose low 16 bits, taken by
                // toChar, are the field id. Unknown ids are skipped, so records with extra fields
                // still parse, and absent fields keep their defaults; with no id 2, flags stays 0.
                val limit = FieldReader.readHeader(parcel)
                var flags = 0
                while (parcel.dataPosition() < limit) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> flag = if (FieldReader.readBoolean(parcel, readInt)) 1 else 0
                        '\u0002' -> flags = FieldReader.readInt(parcel, readInt)
                        else -> FieldReader.skipField(parcel, readInt)
                    }
                }
                FieldReader.checkEnd(parcel, limit)
                // The boolean from id 1 was stored as 1 or 0 in flag, so it is turned back into a
                // Boolean here, and flags comes from id 2.
                return FlagRequest(flags, flag != 0)
            }
            8 -> {
                val limit = FieldReader.readHeader(parcel)
                while (parcel.dataPosition() < limit) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> pendingIntent = FieldReader.readParcelable(parcel, readInt, PendingIntent.CREATOR) as PendingIntent?
                        else -> FieldReader.skipField(parcel, readInt)
                    }
                }
                FieldReader.checkEnd(parcel, limit)
                // pendingIntent stays null if id 1 never appeared in the record.
                return IntentResponse(pendingIntent)
            }
            9 -> {
                val limit = FieldReader.readHeader(parcel)
                var enabled = false
                while (parcel.dataPosition() < limit) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> flag = FieldReader.readInt(parcel, readInt)
                        '\u0002' -> enabled = FieldReader.readBoolean(parcel, readInt)
                        else -> FieldReader.skipField(parcel, readInt)
                    }
                }
                FieldReader.checkEnd(parcel, limit)
                // Id 1 supplies the int and id 2 the boolean, so an empty record gives
                // FlagResponse(0, false).
                return FlagResponse(flag, enabled)
            }
            10 -> {
                val state = DrawingState(parcel)
                // After the constructor reads its part, the map is replaced and then filled from a
                // count followed by that many entries. A count of 0 leaves it empty. An entry
                // whose MyPath equals an earlier key replaces that key's style but keeps the key's
                // first position, as LinkedHashMap does.
                state.paths = LinkedHashMap()
                val readInt = parcel.readInt()
                for (index in 0 until readInt) {
                    // A null or non-MyPath object in the stream makes this cast throw.
                    val path = parcel.readSerializable() as MyPath
                    val readInt1 = parcel.readInt()
                    val readFloat = parcel.readFloat()
                    // Each entry is stored as int, float, int flag, but PathStyle takes the float
                    // before the int, the reverse of the stream order. Only exactly 1 counts as
                    // true here, so a stored 2 reads as false.
                    val enabled = parcel.readInt() == 1
                    val style = PathStyle(readFloat, readInt1, enabled)
                    state.paths[path] = style
                }
                return state
            }
            11 -> {
                // The stream order is start, end, openAt, validator and then an int. The
                // constructor takes validator before openAt, so the reads must stay in stream
                // order even though the call's argument order differs.
                val start = parcel.readParcelable<Month?>(Month::class.java.classLoader)
                val end = parcel.readParcelable<Month?>(Month::class.java.classLoader)
                val openAt = parcel.readParcelable<Month?>(Month::class.java.classLoader)
                val validator = parcel.readParcelable<DateValidatorPointForward?>(DateValidatorPointForward::class.java.classLoader)
                val readInt = parcel.readInt()
                return CalendarConstraints(start as Month?, end as Month?, validator as DateValidatorPointForward?, openAt as Month?, readInt)
            }
            12 -> {
                val readLong = parcel.readLong()
                return DateValidatorPointForward(readLong)
            }
            13 -> {
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                // The two ints go to Month.create in the order they were read.
                return Month.create(readInt, readInt1)
            }
            14 -> {
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                val readInt2 = parcel.readInt()
                // Three ints are passed to DateHolder in the order they were read.
                return DateHolder(readInt, readInt1, readInt2)
            }
            15 -> {
                val state = DateSelectionState(parcel)
                // Defaults are assigned first. Each of them is then replaced from the parcel
                // below, or, for selectedDates, filled from it, so the reading sequence decides
                // the final state.
                state.color = 0
                state.dateTextAppearance = 0
                state.weekDayTextAppearance = 0
                state.showOtherDates = 4
                state.allowClickDaysOutsideCurrentMonth = true
                state.minDate = null
                state.maxDate = null
                state.selectedDates = ArrayList()
                state.firstDayOfWeek = 1
                state.orientation = 0
                state.tileWidthPx = -1
                state.tileHeightPx = -1
                state.topbarVisible = true
                state.selectionMode = 1
                state.dynamicHeightEnabled = false
                state.calendarMode = 1
                state.currentMonth = null
                state.color = parcel.readInt()
                state.dateTextAppearance = parcel.readInt()
                state.weekDayTextAppearance = parcel.readInt()
                state.showOtherDates = parcel.readInt()
                // Booleans in this branch use two encodings. This one and the last one are single
                // bytes tested for non-zero, while topbarVisible and dynamicHeightEnabled are ints
                // that must equal 1.
                state.allowClickDaysOutsideCurrentMonth = parcel.readByte().toInt() != 0
                val classLoader = DateHolder::class.java.classLoader
                state.minDate = parcel.readParcelable<DateHolder>(classLoader)
                state.maxDate = parcel.readParcelable<DateHolder>(classLoader)
                // readTypedList fills the list created above using DateHolder.CREATOR, so that
                // list must already exist before this call.
                parcel.readTypedList(state.selectedDates, DateHolder.CREATOR)
                state.firstDayOfWeek = parcel.readInt()
                state.orientation = parcel.readInt()
                state.tileWidthPx = parcel.readInt()
                state.tileHeightPx = parcel.readInt()
                state.topbarVisible = parcel.readInt() == 1
                state.selectionMode = parcel.readInt()
                state.dynamicHeightEnabled = parcel.readInt() == 1
                // The stored int is mapped to a mode: 1 gives 2, while 0, 2 or any other value
                // gives 1.
                state.calendarMode = if (parcel.readInt() == 1) two else 1
                state.currentMonth = parcel.readParcelable<DateHolder>(classLoader)
                // flag is still 0 in this branch, so this simply reflects whether the byte is
                // non-zero.
                state.cacheCurrentPosition = if (parcel.readByte().toInt() != 0) true else flag != 0
                return state
            }
            16 -> {
                val readInt = parcel.readInt()
                var intent2: Intent? = null
                // An int marker says whether an Intent follows, and 0 means none. For example,
                // ints 7 then 0 give ResultHolder(7, null), and nothing more is read.
                if (parcel.readInt() != 0) {
                    intent2 = Intent.CREATOR.createFromParcel(parcel)
                }
                return ResultHolder(readInt, intent2)
            }
            17 -> {
                val parcelable = parcel.readParcelable<Parcelable>(IntentSender::class.java.classLoader)
                // The sender is required, so a null read throws NullPointerException here. The
                // Intent read after it may be null.
                val sender = parcelable!! as IntentSender
                val intent2 = parcel.readParcelable<Intent?>(Intent::class.java.classLoader)
                val readInt = parcel.readInt()
                val readInt1 = parcel.readInt()
                return ActivityHolder(sender, intent2, readInt, readInt1)
            }
            18 -> {
                // The constructor consumes its own part of the parcel first, and position is read
                // after it.
                val positionState = PositionState(parcel)
                positionState.position = parcel.readInt()
                return positionState
            }
            19 -> {
                val progressState = ProgressState(parcel)
                // Fourteen values come in a fixed order. Progress, target and spin speed are
                // floats, widths and colors are ints, and each boolean is an int tested for
                // non-zero.
                progressState.progress = parcel.readFloat()
                progressState.targetProgress = parcel.readFloat()
                progressState.spinning = parcel.readInt() != 0
                progressState.spinSpeed = parcel.readFloat()
                progressState.barWidth = parcel.readInt()
                progressState.barColor = parcel.readInt()
                progressState.rimWidth = parcel.readInt()
                progressState.rimColor = parcel.readInt()
                progressState.linearProgress = parcel.readInt() != 0
                progressState.fillRadius = parcel.readInt() != 0
                progressState.showText = parcel.readInt() != 0
                progressState.roundedEnds = parcel.readInt() != 0
                progressState.clockwise = parcel.readInt() != 0
                // flag is 0 here, so restoreState is true only when the int read is non-zero.
                progressState.restoreState = if (parcel.readInt() != 0) true else flag != 0
                return progressState
            }
            20 -> {
                val dropdownState = DropdownState(parcel)
                // flag is 0 here too, so showDropdown is true only when the byte read is non-zero.
                dropdownState.showDropdown = if (parcel.readByte().toInt() != 0) true else flag != 0
                return dropdownState
            }
            21 -> {
                // This record has eight tagged fields with ids 1 to 8, where '\b' is id 8. Any
                // absent field stays 0, false or null, and the constructor receives them in id
                // order.
                val limit = FieldReader.readHeader(parcel)
                var enabled = false
                var firstText: String? = null
                var secondText: String? = null
                var thirdText: String? = null
                var bundle: android.os.Bundle? = null
                var lastText: String? = null
                var firstLong = 0L
                var secondLong = 0L
                while (parcel.dataPosition() < limit) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> firstLong = FieldReader.readLong(parcel, readInt)
                        '\u0002' -> secondLong = FieldReader.readLong(parcel, readInt)
                        '\u0003' -> enabled = FieldReader.readBoolean(parcel, readInt)
                        '\u0004' -> firstText = FieldReader.readString(parcel, readInt)
                        '\u0005' -> secondText = FieldReader.readString(parcel, readInt)
                        '\u0006' -> thirdText = FieldReader.readString(parcel, readInt)
                        '\u0007' -> bundle = FieldReader.readBundle(parcel, readInt)
                        '\b' -> lastText = FieldReader.readString(parcel, readInt)
                        else -> FieldReader.skipField(parcel, readInt)
                    }
                }
                FieldReader.checkEnd(parcel, limit)
                return LaunchParams(firstLong, secondLong, enabled, firstText, secondText, thirdText, bundle, lastText)
            }
            // These two types read themselves through their own Parcel constructors.
            22 -> return BackStackRecordData(parcel)
            23 -> return BackStackData(parcel)
            24 -> {
                val info = LaunchedFragmentData()
                // A string, which may be null, is read and then an int.
                info.who = parcel.readString()
                info.requestCode = parcel.readInt()
                return info
            }
            25 -> {
                // The fields are first set to empty values and then each one is taken from the
                // parcel in this order. The create* calls return new collections rather than
                // filling the ones set here. The back-stack entries and launched fragments are
                // built through their own CREATORs.
                val state = FragmentManagerData()
                state.primaryNavActiveWho = null
                state.backStackStateKeys = ArrayList()
                state.backStackStates = ArrayList()
                state.active = parcel.createStringArrayList()
                state.added = parcel.createStringArrayList()
                state.backStack = parcel.createTypedArray(BackStackRecordData.CREATOR)
                state.backStackIndex = parcel.readInt()
                state.primaryNavActiveWho = parcel.readString()
                state.backStackStateKeys = parcel.createStringArrayList()
                state.backStackStates = parcel.createTypedArrayList(BackStackData.CREATOR)
                state.launchedFragments = parcel.createTypedArrayList(LaunchedFragmentData.CREATOR)
                return state
            }
            26 -> return FragmentData(parcel)
            27 -> {
                // Id 1 fills flag, id 2 fills flags and id 3 fills the Intent, which default to 0,
                // 0 and null.
                val limit = FieldReader.readHeader(parcel)
                var intent2: Intent? = null
                var flags = 0
                while (parcel.dataPosition() < limit) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> flag = FieldReader.readInt(parcel, readInt)
                        '\u0002' -> flags = FieldReader.readInt(parcel, readInt)
                        '\u0003' -> intent2 = FieldReader.readParcelable(parcel, readInt, Intent.CREATOR) as Intent?
                        else -> FieldReader.skipField(parcel, readInt)
                    }
                }
                FieldReader.checkEnd(parcel, limit)
                return AuthResult(flag, flags, intent2)
            }
            28 -> {
                // The string list goes into the shared list local. ScopeGrant takes the string
                // first and the list second, the reverse of their ids.
                val limit = FieldReader.readHeader(parcel)
                var text: String? = null
                while (parcel.dataPosition() < limit) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> list = FieldReader.readStringList(parcel, readInt)
                        '\u0002' -> text = FieldReader.readString(parcel, readInt)
                        else -> FieldReader.skipField(parcel, readInt)
                    }
                }
                FieldReader.checkEnd(parcel, limit)
                return ScopeGrant(text, list)
            }
            else -> {
                // This branch is reached for any a outside 0..28. Id 1 sets flag, id 2 the
                // ConnectionState and id 3 the AccountResolution, each read through its own
                // CREATOR.
                val limit = FieldReader.readHeader(parcel)
                var resolution: AccountResolution? = null
                while (parcel.dataPosition() < limit) {
                    val readInt = parcel.readInt()
                    when (readInt.toChar()) {
                        '\u0001' -> flag = FieldReader.readInt(parcel, readInt)
                        '\u0002' -> connectionState = FieldReader.readParcelable(parcel, readInt, ConnectionState.CREATOR) as ConnectionState?
                        '\u0003' -> resolution = FieldReader.readParcelable(parcel, readInt, AccountResolution.CREATOR) as AccountResolution?
                        else -> FieldReader.skipField(parcel, readInt)
                    }
                }
                FieldReader.checkEnd(parcel, limit)
                return SignInOutcome(flag, connectionState, resolution)
            }
        }
    }

    /**
     * This mirrors the createFromParcel mapping so that the array's runtime element type matches
     * the objects produced. The cast changes only the static type, so storing an object of another
     * class in the returned array throws ArrayStoreException. For example, a = 13 gives a Month
     * array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<Any?> = when (a) {
        0 -> arrayOfNulls<RatingCompat?>(size) as Array<Any?>
        1 -> arrayOfNulls<QueueItem?>(size) as Array<Any?>
        2 -> arrayOfNulls<ResultReceiverWrapper?>(size) as Array<Any?>
        3 -> arrayOfNulls<Token?>(size) as Array<Any?>
        4 -> arrayOfNulls<ParcelableVolumeInfo?>(size) as Array<Any?>
        5 -> arrayOfNulls<PlaybackStateCompat?>(size) as Array<Any?>
        6 -> arrayOfNulls<CallbackHolder?>(size) as Array<Any?>
        7 -> arrayOfNulls<FlagRequest?>(size) as Array<Any?>
        8 -> arrayOfNulls<IntentResponse?>(size) as Array<Any?>
        9 -> arrayOfNulls<FlagResponse?>(size) as Array<Any?>
        10 -> arrayOfNulls<DrawingState?>(size) as Array<Any?>
        11 -> arrayOfNulls<CalendarConstraints?>(size) as Array<Any?>
        12 -> arrayOfNulls<DateValidatorPointForward?>(size) as Array<Any?>
        13 -> arrayOfNulls<Month?>(size) as Array<Any?>
        14 -> arrayOfNulls<DateHolder?>(size) as Array<Any?>
        15 -> arrayOfNulls<DateSelectionState?>(size) as Array<Any?>
        16 -> arrayOfNulls<ResultHolder?>(size) as Array<Any?>
        17 -> arrayOfNulls<ActivityHolder?>(size) as Array<Any?>
        18 -> arrayOfNulls<PositionState?>(size) as Array<Any?>
        19 -> arrayOfNulls<ProgressState?>(size) as Array<Any?>
        20 -> arrayOfNulls<DropdownState?>(size) as Array<Any?>
        21 -> arrayOfNulls<LaunchParams?>(size) as Array<Any?>
        22 -> arrayOfNulls<BackStackRecordData?>(size) as Array<Any?>
        23 -> arrayOfNulls<BackStackData?>(size) as Array<Any?>
        24 -> arrayOfNulls<LaunchedFragmentData?>(size) as Array<Any?>
        25 -> arrayOfNulls<FragmentManagerData?>(size) as Array<Any?>
        26 -> arrayOfNulls<FragmentData?>(size) as Array<Any?>
        27 -> arrayOfNulls<AuthResult?>(size) as Array<Any?>
        28 -> arrayOfNulls<ScopeGrant?>(size) as Array<Any?>
        else -> arrayOfNulls<SignInOutcome?>(size) as Array<Any?>
    }
}
