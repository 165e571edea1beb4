package grouptab

/**
 * The group widget tabs (GroupInfoResponse.Tab.type upper-cased): which sheet a widget icon opens.
 */
enum class TabType {
    QUESTION,
    CONVERSATION,
    COMPLIMENT,
    PROMPT
}
