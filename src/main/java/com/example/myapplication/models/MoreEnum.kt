package com.example.myapplication.models

/**
 * Ids of the rows on the More screen; value is what CustomDialog.id holds and MoreAdapter
 * compares against, so each value is distinct.
 */
enum class MoreEnum(val value: Int) {
    Requests(1),
    Companies(2),
    Chat(3),
    Books(4),
    Notification(5),
    ContactUs(6),
    FAQ(7),
    Language(8),
    Tutorial(9)
}
