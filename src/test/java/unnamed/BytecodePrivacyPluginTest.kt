package unnamed

import com.android.build.api.transform.Context
import com.android.build.api.transform.DirectoryInput
import com.android.build.api.transform.Format
import com.android.build.api.transform.QualifiedContent
import com.android.build.api.transform.SecondaryInput
import com.android.build.api.transform.Status
import com.android.build.api.transform.TransformInput
import com.android.build.api.transform.TransformInvocation
import com.android.build.api.transform.TransformOutputProvider
import com.android.build.gradle.AppExtension
import com.android.build.gradle.BaseExtension
import java.io.File
import java.net.URLClassLoader
import org.gradle.api.Plugin
import org.gradle.api.Project
import org.gradle.testfixtures.ProjectBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.objectweb.asm.ClassWriter
import org.objectweb.asm.Opcodes.ACC_PUBLIC
import org.objectweb.asm.Opcodes.ACC_STATIC
import org.objectweb.asm.Opcodes.ARETURN
import org.objectweb.asm.Opcodes.INVOKESTATIC
import org.objectweb.asm.Opcodes.V1_8
import org.objectweb.asm.Type
import sun.misc.Unsafe

/**
 * The host's part for the test: stands for the Android application plugin. AGP itself can't be
 * applied here (it needs guava-jre), so its `android` extension (under the name the code reads) is
 * a bare subclass of AppExtension made without AGP's constructor, with the two lists that
 * registerTransform fills.
 */
class BytecodeHiddenAndroidPlugin : Plugin<Project> {
    override fun apply(project: Project) {
        val bytes = ClassWriter(0).apply {
            visit(V1_8, ACC_PUBLIC, "unnamed/BytecodeAppExtension", null, "com/android/build/gradle/AppExtension", null)
            visitEnd()
        }.toByteArray()
        val type = object : ClassLoader(AppExtension::class.java.classLoader) {
            fun define(): Class<*> = defineClass(null, bytes, 0, bytes.size)
        }.define()
        val unsafe = Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as Unsafe
        val android = unsafe.allocateInstance(type) as AppExtension
        for (name in listOf("_transforms", "_transformDependencies")) {
            BaseExtension::class.java.getDeclaredField(name).apply { isAccessible = true }.set(android, ArrayList<Any>())
        }
        project.extensions.add(StringCipherUtil.encode(""), android)
    }
}

class BytecodePrivacyPluginTest {

    @get:Rule
    val tmp = TemporaryFolder()

    private fun writeClass(dir: File, name: String, returns: String, callee: String? = null, hookOf: String? = null) {
        val writer = ClassWriter(ClassWriter.COMPUTE_MAXS)
        writer.visit(V1_8, ACC_PUBLIC, name, null, "java/lang/Object", null)
        val method = writer.visitMethod(ACC_PUBLIC or ACC_STATIC, if (callee == null) "id" else "call", "()Ljava/lang/String;", null, null)
        if (hookOf != null) {
            // the hook annotation, its key and its value as the code reads them
            val annotation = method.visitAnnotation(StringCipherUtil.encode(""), false)
            annotation.visit(StringCipherUtil.encode(""), Type.getObjectType(hookOf))
            annotation.visitEnd()
        }
        method.visitCode()
        if (callee != null) method.visitMethodInsn(INVOKESTATIC, callee, "id", "()Ljava/lang/String;", false)
        else method.visitLdcInsn(returns)
        method.visitInsn(ARETURN)
        method.visitMaxs(0, 0)
        method.visitEnd()
        writer.visitEnd()
        File(dir, "$name.class").apply { parentFile.mkdirs() }.writeBytes(writer.toByteArray())
    }

    /** What AGP hands a transform: one directory of classes in, one directory out. */
    private fun invocation(input: File, output: File, temporary: File) = object : TransformInvocation {
        override fun getContext() = object : Context {
            override fun getLogging() = throw UnsupportedOperationException()
            override fun getTemporaryDir() = temporary
            override fun getPath() = ":app:transformClasses"
            override fun getProjectName() = "app"
            override fun getVariantName() = "debug"
            override fun getWorkerExecutor() = throw UnsupportedOperationException()
        }
        override fun getInputs(): Collection<TransformInput> = listOf(object : TransformInput {
            override fun getJarInputs() = emptyList<com.android.build.api.transform.JarInput>()
            override fun getDirectoryInputs() = listOf(object : DirectoryInput {
                override fun getName() = "classes"
                override fun getFile() = input
                override fun getContentTypes() = setOf<QualifiedContent.ContentType>(QualifiedContent.DefaultContentType.CLASSES)
                override fun getScopes(): MutableSet<in QualifiedContent.Scope> = mutableSetOf(QualifiedContent.Scope.PROJECT)
                override fun getChangedFiles() = emptyMap<File, Status>()
            })
        })
        override fun getReferencedInputs() = emptyList<TransformInput>()
        override fun getSecondaryInputs() = emptyList<SecondaryInput>()
        override fun getOutputProvider() = object : TransformOutputProvider {
            override fun deleteAll() { output.deleteRecursively() }
            override fun getContentLocation(name: String, types: MutableSet<QualifiedContent.ContentType>,
                                            scopes: MutableSet<in QualifiedContent.Scope>, format: Format) = output
        }
        override fun isIncremental() = false
    }

    @Test
    fun pluginRegistersTransformsThatRedirectHookedCallsAndDumpThem() {
        val project = ProjectBuilder.builder().withProjectDir(tmp.newFolder("app")).build()
        project.pluginManager.apply(BytecodeHiddenAndroidPlugin::class.java)
        project.pluginManager.apply("com.relax.plugin.privacymethodhook")
        val transforms = (project.extensions.getByName(StringCipherUtil.encode("")) as AppExtension).transforms
        assertEquals(listOf(PrivacyHookPlugin::class.java, PrivacyMethodHookPlugin::class.java), transforms.map { it.javaClass })

        var classes = tmp.newFolder("classes")
        writeClass(classes, "test/Original", "original")
        writeClass(classes, "test/Hooks", "hooked", hookOf = "test/Original")
        writeClass(classes, "test/Caller", "", callee = "test/Original")
        val temporary = tmp.newFolder("tmp")
        for ((i, transform) in transforms.withIndex()) {
            val output = tmp.newFolder("out$i")
            transform.transform(invocation(classes, output, temporary))
            classes = output
        }

        // the privacy transform redirected the call to the hook
        val loader = URLClassLoader(arrayOf(classes.toURI().toURL()), null)
        assertEquals("hooked", loader.loadClass("test.Caller").getMethod("call").invoke(null))
        assertEquals("original", loader.loadClass("test.Original").getMethod("id").invoke(null))

        // the method dump lists the hook methods and each call it redirected
        val dump = File(temporary, "debug").readText()
        assertTrue(dump, dump.contains("{test/Hooks=test/Hooks}"))
        assertTrue(dump, dump.contains("test/Original" + "id" + "()Ljava/lang/String;"))
        assertTrue(dump, dump.contains("test/Caller#id"))
    }
}
