package protocol

/** SKELETON */
class ProtocolInfo
