package unnamed

/** The ecpm a position's ad loaded at (null: no ad); the same callback as [EcpmListener]. */
interface EcpmCallback : EcpmListener
