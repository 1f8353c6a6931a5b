package network

/**
 * Whether the player can reach the network: the player's name for [ConnectionLiveData].
 */
typealias PlayerPreferenceRequest = ConnectionLiveData
