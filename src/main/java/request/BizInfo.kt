package request

/** One business of a hailing order: its number and whether it is a carpool ("1"/"0"). */
data class BizInfo(val bizNo: String?, val carpooled: String)
