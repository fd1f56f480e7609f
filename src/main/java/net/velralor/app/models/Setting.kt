package net.velralor.app.models

class Setting {
    var AdLink:String?=null
    var AdPhoto:String?=null

    var UserAutoActive:String?=null
    var Address:String?=null
    var AppStore:String?=null
    var Email:String?=null
    var Facebook:String?=null
    var GooglePlay:String?=null
    var Instagram:String?=null
    var Snapchat:String?=null
    var TitleAR:String?=null
    var TitleEN:String?=null
    var Twitter:String?=null
    var Phone:String?=null
    var YouTube:String?=null
    var TIDocument:String?=null

    var BoatServiceCharge:String?=null
    var AlertDailyCount:Int=0
    var AlertTotalCount:Int=0

    var TIServiceCharge:String?=null

    var TPLServiceCharge:String?=null
}
