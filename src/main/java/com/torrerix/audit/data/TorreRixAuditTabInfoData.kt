package com.torrerix.audit.data

/** The audit layer's data of one tab, that an AuditTabMapper turns into an AuditTab. */
class TorreRixAuditTabInfoData
