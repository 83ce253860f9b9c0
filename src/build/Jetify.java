import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Build-time jetifier driver (run by maven-antrun-plugin as a single-file source program, JDK 11+).
 * Arguments: IN OUT [IN OUT ...]; each IN (.aar or .jar) is rewritten from the support library to AndroidX
 * (classes, string constants, layout/manifest XML) into OUT. Uses jetifier-processor's default mapping.
 */
public class Jetify {
    public static void main(String[] args) {
        if (args.length == 0 || args.length % 2 != 0) {
            throw new IllegalArgumentException("usage: Jetify IN OUT [IN OUT ...]");
        }
        Set<FileMapping> mappings = new LinkedHashSet<>();
        for (int i = 0; i < args.length; i += 2) {
            File in = new File(args[i]);
            if (!in.isFile()) {
                throw new IllegalArgumentException("not a file: " + in);
            }
            mappings.add(new FileMapping(in, new File(args[i + 1])));
        }
        // createProcessor3(config, reversedMode, rewritingSupportLib, useFallbackIfTypeIsMissing,
        //                  allowAmbiguousPackages, stripSignatures, dataBindingVersion)
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, true, null);
        // transform2(inputs, copyUnmodifiedLibsAlso, skipLibsWithAndroidXReferences)
        processor.transform2(mappings, true, false);
        for (FileMapping m : mappings) {
            if (!m.getTo().isFile()) {
                throw new IllegalStateException("jetifier wrote no " + m.getTo());
            }
            System.out.println("jetified " + m.getFrom().getName() + " -> " + m.getTo());
        }
    }
}
