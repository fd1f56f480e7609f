/*
 * Private singleton callback taking a nullable Boolean; its invoke does nothing.
 */
package net.velralor.app.view.fragment

private object ObserveViewModelCallback : (Boolean?) -> Unit {

    override fun invoke(api: Boolean?) {
    }
}
