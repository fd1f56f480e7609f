package net.velralor.app.classes

import android.util.Patterns

import net.velralor.app.models.CustomDialog
import net.velralor.app.models.myPolicy.PolicyResponse

/** Insurance type 3 is a boat; every other type is a car policy. */
fun getCarPolicies(list: ArrayList<PolicyResponse>): ArrayList<PolicyResponse> =
    ArrayList(list.filter { it.insTypeId != 3 })

@JvmName("carPoliciesOf")
fun ArrayList<PolicyResponse>.getCarPolicies(): ArrayList<PolicyResponse> = getCarPolicies(this)

fun ArrayList<PolicyResponse>.getBoatPolicies(): ArrayList<PolicyResponse> =
    ArrayList(filter { it.insTypeId == 3 })

fun String.isValidEmail(): Boolean = Patterns.EMAIL_ADDRESS.matcher(this).matches()

/** The same rule as registration: more than two characters. */
fun isPasswordValid(password: String): Boolean = password.length > 2

fun logoutSession(sessionManager: SessionManager) {
    sessionManager.logout()
}

fun getSelectedItems(list: ArrayList<CustomDialog>): ArrayList<CustomDialog> =
    ArrayList(list.filter { it.isSelected })

/** The items with the one of that id toggled; with single selection every other item is cleared. */
fun selectItem(list: ArrayList<CustomDialog>, id: Int?, isSingleSelect: Boolean): ArrayList<CustomDialog> =
    ArrayList(list.onEach {
        if (it.id == id) it.isSelected = !it.isSelected
        else if (isSingleSelect) it.isSelected = false
    })
