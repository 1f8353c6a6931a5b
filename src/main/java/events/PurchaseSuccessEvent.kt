package events

/** Posted on the event bus when a purchase made from the player has succeeded. */
class PurchaseSuccessEvent
