package unnamed

/** The tab model that AuditTabMapper makes from the audit tab data and HookChecker takes. */
class AuditTab
