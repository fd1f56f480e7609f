package net.velralor.app.models.enum_

import androidx.fragment.app.Fragment

/**
 * Each constant carries a fixed, distinct value from 1 to 14. Reordering the constants changes
 * ordinal but leaves value unchanged.
 */
enum class ComingFrom(val value: Int) {
    ComprehensiveAccident(1),
    TplAccident(2),
    Comprehensive(3),
    More(4),
    AddPolicy(5),
    Tpl(6),
    Renew(7),
    Boat(8),
    AddBoat(9),
    Register(10),
    Login(11),
    Service(12),
    AddMember(13),
    FAQ(14)
}

/**
 * The screen that opened this one: when given, it is kept in the fragment's arguments (beside those
 * that a caller sets after constructing it); else it is read back from them, as after Android
 * recreated the fragment.
 */
fun Fragment.keptComingFrom(given: ComingFrom?): ComingFrom =
    given?.also { requireArguments().putString("comingFrom", it.name) }
        ?: ComingFrom.valueOf(requireArguments().getString("comingFrom")!!)
