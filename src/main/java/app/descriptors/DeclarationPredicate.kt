/*
 * Passes a callable member only when it is a real declaration (not a fake override, delegation or
 * synthesized member) and its containing class is mapped by the owner.
 */
package app.descriptors

import org.jetbrains.kotlin.descriptors.CallableMemberDescriptor
import org.jetbrains.kotlin.descriptors.ClassDescriptor

class DeclarationPredicate(private val owner: ClassMappingProvider) : (CallableMemberDescriptor) -> Boolean {
    override fun invoke(descriptor: CallableMemberDescriptor): Boolean {
        val declaration = descriptor.kind == CallableMemberDescriptor.Kind.DECLARATION
        // The && skips the mapper lookup for other kinds; the containing declaration must be a
        // ClassDescriptor or the cast throws.
        return declaration &&
                owner.classMapper.isMappedClass(descriptor.containingDeclaration as ClassDescriptor)
    }
}
