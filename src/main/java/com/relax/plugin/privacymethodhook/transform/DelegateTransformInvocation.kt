package com.relax.plugin.privacymethodhook.transform

import com.android.build.api.transform.DirectoryInput
import com.android.build.api.transform.Format
import com.android.build.api.transform.JarInput
import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.Status
import com.android.build.api.transform.TransformInvocation
import com.android.build.gradle.BaseExtension
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import unnamed.CacheConfig
import unnamed.ClasspathTypeLoader
import unnamed.FileStore
import unnamed.PrivacyTransform
import unnamed.ScopedClassLoader
import unnamed.StringCipherUtil

/**
 * The invocation of a [PrivacyTransform] as its hooks see it: every class file of the inputs (in
 * directories and in jars) goes through the transform's hooks and is written to the output that
 * the output provider gives for its input; other files are copied. It is also the [FileStore] the
 * hooks are handed: the variant's name, the project's directories and the class paths.
 */
class DelegateTransformInvocation(
    private val delegate: TransformInvocation,
    private val transform: PrivacyTransform
) : TransformInvocation by delegate, FileStore {

    private val project = transform.project

    private val android: BaseExtension
        get() = project.extensions.getByName(StringCipherUtil.cipher("")) as BaseExtension

    override val name: String = delegate.context.variantName

    override val directory: File = project.projectDir

    override val dataDir: File = project.buildDir

    override val tempDir: File = delegate.context.temporaryDir

    override val cacheDir: File = File(project.buildDir, StringCipherUtil.encode(""))

    override val folderName: String
        get() = android.defaultConfig.applicationId ?: project.name

    override val title: String
        get() = folderName

    override val isEnabled: Boolean
        get() = android.buildTypes.findByName(name)?.isDebuggable ?: false

    override val isValid: Boolean
        get() = android.dataBinding.isEnabled

    override val cachedFiles: Collection<File> by lazy { android.bootClasspath }

    override fun listFiles(): Collection<File> = (inputs + referencedInputs).flatMap { input ->
        input.jarInputs.map { it.file } + input.directoryInputs.map { it.file }
    }

    override val allFiles: Collection<File> by lazy { listFiles() + cachedFiles }

    override val keys: Collection<String>
        get() = inputs.flatMap { input -> input.jarInputs.map { it.name } }

    override val options: ScopedClassLoader by lazy {
        object : ClasspathTypeLoader(listFiles(), transform.classAnalyzer) {}
    }

    override val metadata: CacheConfig by lazy { CacheConfig() }

    override fun containsEntry(name: String): Boolean = project.hasProperty(name)

    /** Transforms every input, the output provider having been emptied. */
    fun transformFull() {
        withHooks {
            for (input in inputs) {
                input.jarInputs.forEach { transformJar(it.file, outputOf(it, Format.JAR)) }
                input.directoryInputs.forEach { dir ->
                    val output = outputOf(dir, Format.DIRECTORY)
                    dir.file.walk().filter { it.isFile }.forEach { transformFile(it, output.resolve(it.relativeTo(dir.file))) }
                }
            }
        }
    }

    /** Transforms the inputs that changed since the last run and removes the outputs of removed ones. */
    fun transformIncremental() {
        withHooks {
            for (input in inputs) {
                for (jar in input.jarInputs) {
                    val output = outputOf(jar, Format.JAR)
                    when (jar.status) {
                        Status.ADDED, Status.CHANGED -> transformJar(jar.file, output)
                        Status.REMOVED -> output.delete()
                        else -> Unit
                    }
                }
                for (dir in input.directoryInputs) {
                    val output = outputOf(dir, Format.DIRECTORY)
                    for ((file, status) in dir.changedFiles) {
                        val target = output.resolve(file.relativeTo(dir.file))
                        when (status) {
                            Status.ADDED, Status.CHANGED -> if (file.isFile) transformFile(file, target)
                            Status.REMOVED -> target.deleteRecursively()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    private fun withHooks(block: () -> Unit) {
        val hooks = transform.getHooks()
        hooks.forEach { it.beforeTransform(this) }
        block()
        hooks.forEach { it.afterTransform(this) }
    }

    private fun outputOf(content: QualifiedContent, format: Format): File =
        outputProvider.getContentLocation(content.name, content.contentTypes, content.scopes, format)

    private fun transformBytes(bytes: ByteArray): ByteArray =
        transform.getHooks().fold(bytes) { current, hook -> hook.transform(this, current) }

    /** A class file starts with the magic number 0xCAFEBABE. */
    private fun isClass(bytes: ByteArray) = bytes.size >= 4 &&
        bytes[0] == 0xCA.toByte() && bytes[1] == 0xFE.toByte() && bytes[2] == 0xBA.toByte() && bytes[3] == 0xBE.toByte()

    private fun transformFile(file: File, output: File) {
        output.parentFile.mkdirs()
        val bytes = file.readBytes()
        output.writeBytes(if (isClass(bytes)) transformBytes(bytes) else bytes)
    }

    private fun transformJar(file: File, output: File) {
        output.parentFile.mkdirs()
        ZipInputStream(file.inputStream().buffered()).use { zip ->
            ZipOutputStream(output.outputStream().buffered()).use { out ->
                while (true) {
                    val entry = zip.nextEntry ?: break
                    out.putNextEntry(ZipEntry(entry.name))
                    if (!entry.isDirectory) {
                        val bytes = zip.readBytes()
                        out.write(if (isClass(bytes)) transformBytes(bytes) else bytes)
                    }
                    out.closeEntry()
                }
            }
        }
    }
}
