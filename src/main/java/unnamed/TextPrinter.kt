package unnamed

import org.objectweb.asm.util.TraceClassVisitor

/**
 * Prints a visited class as readable text to a PrintWriter: ASM's [TraceClassVisitor].
 */
typealias TextPrinter = TraceClassVisitor
