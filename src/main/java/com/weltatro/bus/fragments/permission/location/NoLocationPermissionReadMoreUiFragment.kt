/*
 * Fills a read-more panel for a missing location permission. Each of its five texts comes from a
 * decoder in app.ui or vh, is given values read at runtime from SeedSource, SaltSource or
 * MaskSource, and is then looked up through UiTexts.resolve. setupViews runs from onViewCreated,
 * so the binding is already set. The close button calls listener.onSessionExpired, and the link
 * tap goes to ReadMoreLinkClick.
 */
package com.weltatro.bus.fragments.permission.location

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import vh.CaptionCipher
import vh.Keep
import app.ui.LabelCipher
import vh.LinkTexts
import app.ui.MaskSource
import app.ui.MessageCipher
import vh.ReadMoreBinding
import vh.ReadMoreLinkClick
import vh.EventHost as ReadMoreListener
import app.ui.SaltSource
import app.ui.SeedSource
import app.ui.StringCipher
import app.ui.TextCipher
import common.TextResolver as UiTexts

@Keep
class NoLocationPermissionReadMoreUiFragment : Fragment() {

    private var _binding: ReadMoreBinding? = null
    private val binding: ReadMoreBinding
        get() = _binding!!

    /**
     * Set only by setHost. A close tap before that throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ReadMoreListener

    /** The screen whose [ReadMoreListener] members the close button and the link call. */
    fun setHost(host: ReadMoreListener) {
        listener = host
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = ReadMoreBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()

        super.onViewCreated(view, savedInstanceState)
    }

    private fun setupViews() {
        // Each text key is decoded at runtime before it is looked up.
        val titleSeed = (SeedSource.value() xor 0xec2).toShort()
        // The expression (m or C) and (m.inv() or C.inv()) below equals m xor C. Here C = 28122
        // (0x6dda), so a mask of 0 gives 28122.
        val titleMask = SeedSource.value()
        binding.titleView.setText(
            UiTexts.resolve(
                StringCipher.decode(
                    "",
                    titleSeed,
                    ((titleMask or 0x6dda) and (titleMask.inv() or 28122.inv())).toShort(),
                ),
            ),
        )

        // 0xffff82fa.toInt() is negative. After the xor and toShort only the low 16 bits 0x82fa
        // remain, so a salt of 0 gives -32006.
        val bodySeed = (SaltSource.value() xor 0xffffc69b.toInt()).toShort()
        // Same xor form as the title, with -32006 written once in hex and once in decimal. The
        // argument is bodyMask xor -32006, cut to a Short.
        val bodyMask = SaltSource.value()
        binding.bodyView.setText(
            UiTexts.resolve(
                TextCipher.decode(
                    "",
                    bodySeed,
                    ((bodyMask or 0xffff82fa.toInt()) and (bodyMask.inv() or (-32006).inv())).toShort(),
                ),
            ),
        )

        // The decoder takes only one number here: linkMask xor 356 (0x164), cut to a Short.
        val linkMask = MaskSource.value()
        // setLinkText gets the readMoreView, the resolved text and a ReadMoreLinkClick that holds
        // this fragment for the tap.
        LinkTexts.setLinkText(
            binding.readMoreView,
            UiTexts.resolve(
                LabelCipher.decode(
                    "",
                    ((linkMask or 0x164) and (linkMask.inv() or 356.inv())).toShort(),
                ),
            ),
            ReadMoreLinkClick(this),
        )

        // This is infoMask xor -32618, cut to a Short, so a mask of 0 gives -32618.
        val infoMask = SaltSource.value()
        binding.infoView.setText(
            UiTexts.resolve(
                MessageCipher.decode(
                    "",
                    ((infoMask or 0xffff8096.toInt()) and (infoMask.inv() or (-32618).inv())).toShort(),
                ),
            ),
        )

        // (C.inv() and m) or (m.inv() and C) is also m xor C, here with C = 23557 (0x5c05).
        val closeMask = SeedSource.value()
        binding.closeButton.setText(
            UiTexts.resolve(
                CaptionCipher.decode(
                    "",
                    ((23557.inv() and closeMask) or (closeMask.inv() and 0x5c05)).toShort(),
                ),
            ),
        )
        binding.closeButton.setOnClickListener { listener.onSessionExpired() }
    }
}
